/* Stand-in for the app store's purchase record: the item bought. */
package util;

public class Purchase {
	private final String sku;

	/**
	 * Takes the sku directly; the real record parses it from the purchase JSON.
	 */
	public Purchase(String sku) {
		this.sku = sku;
	}

	public String getSku() {
		return sku;
	}
}
