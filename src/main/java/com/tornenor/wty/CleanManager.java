/*
 * Process-wide singleton that runs a cache scan and a storage scan side by side and merges their
 * findings into one CleanResult. init must be called with a Context before getInstance; scan
 * starts both tasks and forwards each found item and each scanned list to the Listener. Two ready
 * flags, cleared by each task's onStart and set by its scanned or error callback, gate
 * notifyIfReady, so onResult fires only when both flags are true.
 */
package com.tornenor.wty;

import android.content.Context;

import java.util.ArrayList;

public class CleanManager {

  private static CleanManager instance;

  private boolean cacheReady;
  private boolean storageReady;
  private Listener listener;
  private CacheScanTask cacheTask;
  private StorageScanTask storageTask;

  private ArrayList<CleanItem> cacheItems;
  private ArrayList<CleanItem> storageItems;
  private ArrayList<CleanItem> residueItems;
  private ArrayList<CleanItem> logItems;
  private CleanResult result;
  private final Context context;

  private CleanManager(Context context) {
    // Keeps the application context so the singleton holds no reference to a shorter-lived context
    // such as an Activity.
    this.context = context.getApplicationContext();

    cacheItems = new ArrayList<>();
    storageItems = new ArrayList<>();
    residueItems = new ArrayList<>();
    logItems = new ArrayList<>();
    result = new CleanResult();
  }

  public static void init(Context context) {
    if (instance == null) {
      synchronized (CleanManager.class) {
        if (instance == null) {
          // Later init calls are ignored, so the first Context passed is the one kept.
          instance = new CleanManager(context);
        }
      }
    }
  }

  public static CleanManager getInstance() {
    if (instance == null) {
      throw new IllegalStateException("You must be init CleanManager first");
    }

    return instance;
  }

  public void setListener(Listener listener) {
    this.listener = listener;
  }

  public void scan() {

    if (listener != null) {
      listener.onScanStart();
    }

    cacheTask = new CacheScanTask(new ScanCallback() {

      @Override
      public void onStart() {
        cacheReady = false;
      }

      @Override
      public void onItemFound(CleanItem item) {

        if (listener != null) {
          listener.onItemFound(item);
        }
      }

      @Override
      public void onCacheScanned(ArrayList<CleanItem> caches, ArrayList<CleanItem> residues, ArrayList<CleanItem> logs) {

        cacheReady = true;
        cacheItems = caches;
        residueItems = residues;
        logItems = logs;

        if (listener != null) {
          listener.onCacheScanned(caches, residues, logs);
          // Result assembly is reached here only when a listener is set.
          notifyIfReady();
        }
      }

      @Override
      public void onDone() {

      }

      @Override
      public void onError() {
        // A failure in either task cancels both, then marks this side ready so the result is still
        // built from the lists already held, which are the empty initial ones or those of an
        // earlier scan.
        cancelScan();
        cacheReady = true;
        notifyIfReady();
      }
    });
    cacheTask.execute();

    storageTask = new StorageScanTask(new StorageCallback() {

      @Override
      public void onStart() {
        storageReady = false;
      }

      @Override
      public void onItemFound(CleanItem item) {

        if (listener != null) {
          listener.onStorageItemFound(item);
        }
      }

      @Override
      public void onStorageScanned(ArrayList<CleanItem> junkCaches) {
        storageReady = true;
        storageItems = junkCaches;

        if (listener != null) {
          listener.onStorageScanned(junkCaches);
          notifyIfReady();
        }
      }

      @Override
      public void onDone() {

      }

      @Override
      public void onError() {
        cancelScan();
        storageReady = true;
        notifyIfReady();
      }
    });
    storageTask.execute();
  }

  private void notifyIfReady() {

    if (cacheReady && storageReady) {

      // Reuses the same CleanResult on every scan, filling it with flat lists tagged 0 storage, 1
      // cache, 2 log and 3 residue.
      result.storage(buildItems(storageItems, 0)).cache(buildItems(cacheItems, 1)).log(buildItems(logItems, 2)).residue(buildItems(residueItems, 3));

      listener.onResult(result);
    }
  }

  /**
   * Flattens the children of every container into ItemWrappers tagged with category and carrying
   * the child's size; e.g. containers with 3 and 2 children yield 5 wrappers in container order. A
   * child that is not a CleanItem fails the cast with ClassCastException.
   */
  private ArrayList<ItemWrapper> buildItems(ArrayList<CleanItem> containers, int category) {
    ArrayList<ItemWrapper> items = new ArrayList<>();

    for (CleanItem container : containers) {

      for (int i = 0; i < container.getChildren().size(); i++) {
        CleanItem cleanItem = (CleanItem) container.getChildren().get(i);
        ItemWrapper wrapper = new ItemWrapper(cleanItem, category);
        wrapper.setSize(cleanItem.getSize());
        items.add(wrapper);
      }
    }

    return items;
  }

  /**
   * Skips a task not yet created, so it can be called before any scan.
   */
  public void cancelScan() {
    if(cacheTask != null) {
      cacheTask.cancel(true);
    }
    if(storageTask != null) {
      storageTask.cancel(true);
    }
  }

  public interface Listener {

    void onScanStart();

    void onItemFound(CleanItem item);

    void onResult(CleanResult result);

    void onStorageScanned(ArrayList<CleanItem> junkCaches);

    void onStorageItemFound(CleanItem item);

    void onCacheScanned(ArrayList<CleanItem> caches, ArrayList<CleanItem> residues, ArrayList<CleanItem> logs);
  }
}
