/*
 * Unchecked wrapper, so callers can let crypto and encoding failures propagate without declaring
 * them.
 */
package com.DrameTro.KeyboardiPhoneXSMax;

public class CryptoException extends RuntimeException{
    public CryptoException(Throwable t) {
        super(t);
    }
}
