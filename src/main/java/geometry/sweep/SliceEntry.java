package geometry.sweep;

import geometry.base.Tree;

/**
 * A tree's entry in a Slice: its position on the slice and its bounds across it.
 */
class SliceEntry {
    Tree tree;
    double position;
    double minY;
    double maxY;

    SliceEntry(Tree tree, double position, double minY, double maxY) {
        this.tree = tree;
        this.position = position;
        this.minY = minY;
        this.maxY = maxY;
    }

    /**
     * Puts the entry at the new position.
     */
    static void splitAt(SliceEntry entry, double position) {
        entry.position = position;
    }
}
