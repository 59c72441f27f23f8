package com.tornenor.wty;

public class KeepDefaultReceiver extends BaseReceiver {
    // intentionally empty
}
