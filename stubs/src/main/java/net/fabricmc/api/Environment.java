package net.fabricmc.api;

/** Stand-in for Fabric Loader's Environment: marks client-only code. */
public @interface Environment {
    EnvType value();
}
