/*
 * Contract for converting a ButtonCodes value according to the given TransformOptions.
 */
package app.download;

import input.ButtonCodes;

import options.TransformOptions;

public interface ResponseTransformer {
	ButtonCodes transform(ButtonCodes value, TransformOptions targetType);
}
