/*
 * Presents a lazy list item as a SnapperLayoutItemInfo, answering index, offset and size from the
 * item's fields a, m and n.
 */
package com.tcs.dyamicfromlib.INFRA_Module.Timer;

import j1.LazyListItemInfo;
import j1.v_2;

import r3.Intrinsics;

final class LazyListSnapperLayoutItemInfo extends SnapperLayoutItemInfo {

    private final LazyListItemInfo lazyListItem;

    public LazyListSnapperLayoutItemInfo(LazyListItemInfo lazyListItem) {
        super();
        Intrinsics.checkNotNullParameter(lazyListItem, "lazyListItem");
        this.lazyListItem = lazyListItem;
    }

    @Override
    public int getIndex() {
        // Casts the item to v_2 on every call, so any other LazyListItemInfo type throws
        // ClassCastException.
        return ((v_2) this.lazyListItem).a;
    }

    @Override
    public int getOffset() {
        return ((v_2) this.lazyListItem).m;
    }

    @Override
    public int getSize() {
        return ((v_2) this.lazyListItem).n;
    }
}
