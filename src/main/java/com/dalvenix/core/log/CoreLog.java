package com.dalvenix.core.log;

/** Another name of the core log, Logger2. */
public class CoreLog extends Logger2 {
}
