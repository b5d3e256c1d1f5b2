/*
 * Defines a slider option that picks a fullscreen video mode on the window's monitor by index. The
 * range runs from -1 to the last mode index, and -1 means keep the current mode. The getter,
 * setter and label lambdas all use the monitor captured at construction. With no monitor the range
 * is only -1, the setter does nothing, and the label reports that fullscreen is unavailable.
 */
package net.minecraft.client;

import haru.love.DoubleOption;
import haru.love.Nullable;
import haru.love.LiteralText;
import haru.love.TranslatableText;

import java.util.Optional;

public class FullscreenResolutionOption extends DoubleOption {
	public FullscreenResolutionOption(Window window) {
		// The monitor is read once here, so a later monitor change needs a new option instance.
		this(window, window.getMonitor());
	}

	private FullscreenResolutionOption(Window window, @Nullable Monitor monitor) {
		super(
				"options.fullscreen.resolution",
				-1.0,
				monitor != null ? monitor.getModeCount() - 1 : -1,
				1.0F,
				(options) -> {
					if (monitor == null) {
						return -1.0;
					} else {
						// A preferred mode is turned into its index on this monitor; with no
						// preferred mode the value reads as -1.
						return window.getPreferredVideoMode().map(monitor::getModeIndex).map(Integer::doubleValue).orElse(-1.0);
					}
				},
				(options, value) -> {
					if (monitor != null) {
						if (value == -1.0) {
							window.setPreferredVideoMode(Optional.empty());
						} else {
							// The slider value is truncated to an int index, so 2.0 selects mode
							// 2.
							window.setPreferredVideoMode(Optional.of(monitor.getMode(value.intValue())));
						}
					}
				},
				(options, option) -> {
					if (monitor == null) {
						return new TranslatableText("options.fullscreen.unavailable");
					} else {
						double value = option.get(options);
						// -1 stands for the current video mode
						return value == -1.0
								? option.getGenericLabel(new TranslatableText("options.fullscreen.current"))
								: option.getGenericLabel(new LiteralText(monitor.getMode((int)value).toString()));
					}
				}
		);
	}
}
