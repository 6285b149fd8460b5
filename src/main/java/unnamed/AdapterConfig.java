package unnamed;

/**
 * How a screen's list adapter is set up; the lists here take the defaults, so it holds nothing.
 */
public final class AdapterConfig {
}
