/*
 * What the video cache keeps about a list of videos besides the videos themselves (VideoCache
 * holds one under each list's key).
 */
package model;

/**
 * Information kept with a cached video list.
 */
public class VideoInfo {
}
