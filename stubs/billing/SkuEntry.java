package billing;

/**
 * Stand-in for Play Billing (not served; its classes stand renamed under billing.*): one SKU asked for in a details query.
 */
public final class SkuEntry {
    public final String sku;

    public SkuEntry(String sku) {
        this.sku = sku;
    }
}
