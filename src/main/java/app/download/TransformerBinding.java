/*
 * Final fields pair a source class and a target class with the ResponseTransformer used between
 * them.
 */
package app.download;

public final class TransformerBinding {
	public final Class fromType;
	public final Class toType;
	public final ResponseTransformer transformer;

	public TransformerBinding(Class fromType, Class toType, ResponseTransformer transformer) {
		this.fromType = fromType;
		this.toType = toType;
		this.transformer = transformer;
	}
}
