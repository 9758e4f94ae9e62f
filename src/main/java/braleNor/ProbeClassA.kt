/*
 * Empty class; only its simple name is used, as a ProbeTracer lookup key.
 */
package braleNor

class ProbeClassA
