package com.gartatix.ml.event;

/**
 * Asks the Discover screen to reload the list of its current tab.
 */
public class FindListRefreshEvent {
}
