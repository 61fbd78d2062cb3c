/*
 * Listener of the entertainment centre lists: the "more" entry of a section was tapped (the
 * section's type, or -1 for the whole list).
 */
package callback;

/**
 * Receives taps on "more".
 */
public interface ActiveViewHolder {

    /** "More" of the section {@code type} was tapped. */
    void onMoreClick(int type);
}
