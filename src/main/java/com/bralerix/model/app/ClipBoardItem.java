/*
 * Clipboard history entry whose pin flag and timestamp can change after creation, while its text
 * cannot.
 */
package com.bralerix.model.app;

/** One text of the clipboard history. Natural order: pinned first, then newest first. */
public final class ClipBoardItem implements Comparable<ClipBoardItem> {
    private final String content;
    private boolean top;
    private long timestamp;

    public ClipBoardItem(String content, boolean top, long timestamp) {
        this.content = content;
        this.top = top;
        this.timestamp = timestamp;
    }

    public String getContent() {
        return content;
    }

    public boolean isTop() {
        return top;
    }

    /**
     * Changing top or the timestamp changes the natural order, so a sorted list must be sorted
     * again afterwards.
     */
    public void setTop(boolean top) {
        this.top = top;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public boolean isValid() {
        return content != null && !content.isEmpty();
    }

    @Override
    public int compareTo(ClipBoardItem other) {
        // A pinned item sorts before an unpinned one whatever their times. Two unpinned items at
        // 200 and 100 compare as -1 from the first, so 200 comes first.
        if (top != other.top) {
            return top ? -1 : 1;
        }
        return Long.compare(other.timestamp, timestamp);
    }
}
