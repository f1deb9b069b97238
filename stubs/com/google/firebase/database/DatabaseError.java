/*
 * Replacement for the realtime database client's error (com.google.firebase.database, which no
 * registry here serves). The in-memory tree never fails, so none is made.
 */
package com.google.firebase.database;

public class DatabaseError {
}
