package com.github.javiersantos.piracychecker.enums;

/**
 * Stand-in for the PiracyChecker licence library, which is not served here: a pirate app found on
 * the device (the stand-in finds none).
 */
public final class PirateApp {
}
