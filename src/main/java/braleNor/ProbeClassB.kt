/*
 * Empty class whose simple name serves ProbeTracer as a stack-frame lookup key.
 */
package braleNor

class ProbeClassB
