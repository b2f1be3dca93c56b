package com.sysalio.connected.core.car.hmi.activity;

/**
 * List screen of nesting level 0. Each level is a class of its own, so up to
 * {@link ListCarActivity#MAX_LIST_NUMBER} list screens can be open one above the other.
 */
public abstract class ListCarActivity0 extends ListCarActivity {
}
