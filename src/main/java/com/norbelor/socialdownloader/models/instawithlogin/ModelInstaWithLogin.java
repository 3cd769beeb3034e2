package com.norbelor.socialdownloader.models.instawithlogin;

import java.util.List;

/**
 * Instagram's media answer for a logged-in request: the post's items.
 */
public final class ModelInstaWithLogin {
    /**
     * Null, not an empty list, when the answer has no items key.
     */
    private List<Item> items;

    public List<Item> getItems() {
        return items;
    }
}
