/*
 * Holds a list of light products, exposed through getResults, plus public product flags and
 * original size and price values.
 */
package com.velberio.supplementler.network.coreapi;

import java.util.List;

public class OtherProduct   {

	private List<ApiProductLight> OtherProducts;

	public boolean IsGearProduct;
	public int OriginalServiceSize;

	public int OriginalProductPrice;

	public List<ApiProductLight> getResults ()
	{
		return OtherProducts;
	}



}
