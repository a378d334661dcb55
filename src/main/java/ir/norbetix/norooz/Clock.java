package ir.norbetix.norooz;

/** The countdown screen's clock: newyears only creates it, and the counters keep the time. */
public class Clock {
}
