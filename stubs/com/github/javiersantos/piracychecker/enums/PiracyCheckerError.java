package com.github.javiersantos.piracychecker.enums;

/**
 * Stand-in for the PiracyChecker licence library, which is not served here: why a check refused.
 */
public enum PiracyCheckerError {
    NOT_LICENSED
}
