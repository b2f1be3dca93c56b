/*
 * Due state of a service entry, matched by Gson to these constant names.
 */
package com.torvatec.remote.remoteCommunication.b.c.e;

public enum CbsState {OK, PENDING, OVERDUE}
