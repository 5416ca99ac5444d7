/*
 * Declares a final class with no fields, methods or explicit constructors.
 */
package be.belletia.nanoledger;

public final class NanoLedger_ComponentTreeDeps {
}
