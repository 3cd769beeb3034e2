package com.androidnetworking.error;

/**
 * Stand-in for the Fast Android Networking library's error type (not served): a plain exception.
 */
public class ANError extends Exception {
}
