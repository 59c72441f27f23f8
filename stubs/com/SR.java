/* Stand-in for com.SR, the keeper SDK's resource class (not served here); nothing of it is read. */
package com;

/**
 * The keeper SDK's resource class.
 */
public final class SR {
}
