package com.bumptech.glide;

/**
 * The fragment that a BaseFragment is attached to.
 */
public class AUFgt_2 {
}
