package web;

/**
 * Loads a download page into the screen's web view.
 */
public interface PageCallback {
    void loadDefaultPage();

    /**
     * Loads the given address in place of the default page.
     */
    void loadPage(String url);
}
