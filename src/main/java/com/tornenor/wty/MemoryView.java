/*
 * Callbacks that feed the memory booster's list screen: the apps and items found with their total
 * memory, the ratio and selection texts, when to start the ratio animation, and the booster's
 * state.
 */
package com.tornenor.wty;

import java.util.ArrayList;
import java.util.List;

/**
 * The memory booster's list screen.
 */
public interface MemoryView extends BaseView {

    void showAppMemory(List<AppJunkItem> memories, double totalMemory);

    void showMemoryList(ArrayList<JunkItem> junkItems, double totalMemory);

    void setMemoryRotiaText(String memoryRotia);

    void startRotiaAnimation();

    void setSelectedMemoryText(String selectAllMemory);

    void updateBoosterState(BoosterState state);
}
