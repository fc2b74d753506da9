/*
 * Shared comparator that orders files by last-modified time, oldest first, so the first element
 * after sorting is the oldest file. Equal times compare as 0.
 */
package com.at.autovideosregistrator.detector;

import java.io.File;
import java.util.Comparator;

final class ModifiedTimeComparator implements Comparator {
    private static final ModifiedTimeComparator instance = new ModifiedTimeComparator();

    private ModifiedTimeComparator() {
    }

    public static Comparator getInstance() {
        return instance;
    }

    @Override
    public int compare(Object o, Object o2) {
        return VideoFileDetector.compareModified((File) o, (File) o2);
    }
}
