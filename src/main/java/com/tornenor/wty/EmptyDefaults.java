/*
 * Subclasses BaseDataHolder without adding or overriding any member.
 */
package com.tornenor.wty;

public class EmptyDefaults extends BaseDataHolder{
}
