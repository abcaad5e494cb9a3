/*
 * Names two error kinds that code can branch on: a page that was not found and a server failure.
 */
package com.elsaro.trainerapp.utils;

public enum ErrorType {
    PAGE_NOT_FOUND,
    SERVER_ERROR,
}
