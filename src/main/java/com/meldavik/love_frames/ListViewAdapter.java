package com.meldavik.love_frames;

/**
 * Type of MoreApp's unused adapter field; MoreApp's grid uses CustomAdapter.
 */
public class ListViewAdapter {
}
