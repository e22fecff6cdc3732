package com.meldavik.love_frames;

/**
 * Element type of MoreApp's unused arraylist field.
 */
public class WorldPopulation {
}
