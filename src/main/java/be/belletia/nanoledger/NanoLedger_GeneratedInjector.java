/*
 * Defines a one-method interface that takes a NanoLedger and returns nothing.
 */
package be.belletia.nanoledger;

public interface NanoLedger_GeneratedInjector {
    void injectNanoLedger(NanoLedger nanoLedger);
}
