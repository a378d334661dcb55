/* Stand-in for the app store's inventory: the stand-in store holds no purchase, so all is unpaid. */
package util;

public class Inventory {
	public boolean hasPurchase(String sku) {
		return false;
	}
}
