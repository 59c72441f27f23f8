package com.tornenor.wty;

import butterknife.internal.DebouncingOnClickListener;

/**
 * A click listener that drops clicks arriving in the same frame; subclasses implement doClick.
 */
public abstract class DebouncedClickListener extends DebouncingOnClickListener {
}
