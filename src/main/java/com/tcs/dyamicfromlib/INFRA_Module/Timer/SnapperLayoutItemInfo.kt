package com.tcs.dyamicfromlib.INFRA_Module.Timer

/**
 * Class with information about an item for given [index].
 */
abstract class SnapperLayoutItemInfo {
    /**
     * The index of the item.
     */
    abstract val index: Int
    /**
     * The size of the item.
     */
    abstract val size: Int
    /**
     * The offset of the item.
     */
    abstract val offset: Int

    /**
     * Prints offset before size, which differs from the order the properties are declared.
     */
    override fun toString(): String =
        "SnapperLayoutItemInfo(index=$index, offset=$offset, size=$size)"
}
