/*
 * Lets a tablet product-detail screen ask its host to show or hide a menu icon.
 */
package com.velberio.supplementler.menu.product;

public interface TabletProductDetailListener {
  void showTabletMenuIcon();

  void hideTabletMenuIcon();
}
