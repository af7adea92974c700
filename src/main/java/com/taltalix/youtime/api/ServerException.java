/*
 * A checked Throwable that carries only a message, since it extends Throwable directly rather than
 * Exception.
 */
package com.taltalix.youtime.api;

public class ServerException extends Throwable {
    public ServerException(String m) {
        super(m);
    }
}
