/*
 * CleanNode with a size and an optional list of CleanUnit items, which it cleans one current item
 * at a time and exposes as children.
 */
package com.tornenor.wty;

import java.util.ArrayList;
import java.util.List;

public class CleanGroup extends CleanNode  {

  private CleanUnit currentItem;

  private List<CleanUnit> items;

  public CleanGroup( long size) {
    super( size);
  }

  public void cleanCurrent() {

    if (items == null) {
      return;
    }

    try {
      if (currentItem == null) {
        // An empty list throws IndexOutOfBoundsException here, which escapes the CleanException
        // catch.
        currentItem = items.get(0);
      }

      currentItem.clean();

    } catch (CleanException ignored) {
    }
  }

  public void setItems(List<CleanUnit> items) {
    this.items = items;
  }

  @Override
  public List<Child> getChildren() {
    List<Child> units = new ArrayList<>();
    if (items != null) {
      units.addAll(items);
    }
    return units;
  }
}
