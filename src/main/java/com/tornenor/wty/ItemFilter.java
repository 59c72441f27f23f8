/*
 * Declares three yes-or-no checks that an implementation makes on an Item: accept, reject and
 * filtered.
 */
package com.tornenor.wty;

public interface ItemFilter {
  boolean accepts(Item item);
  boolean rejects(Item item);
  boolean isFiltered(Item item);
}
