/*
 * Final Node implementation that declares no members of its own.
 */
package com.tornenor.wty;

final class PlaceholderNode implements Node {
}
