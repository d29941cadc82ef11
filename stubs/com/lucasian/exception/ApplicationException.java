/*
 * Stand-in for the Lucasian framework's ApplicationException, which no registry serves: a checked exception that
 * keeps its error code and its parameters.
 */
package com.lucasian.exception;

/**
 * Excepcion de aplicacion identificada por un codigo de error y sus parametros.
 */
public class ApplicationException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * Codigo del error
	 */
	private final int codigo;

	/**
	 * Parametros del mensaje del error
	 */
	private final Object[] parametros;

	public ApplicationException(int codigo) {
		this(codigo, new Object[0]);
	}

	public ApplicationException(int codigo, Object[] parametros) {
		super("Error " + codigo + " " + java.util.Arrays.toString(parametros));
		this.codigo = codigo;
		this.parametros = parametros;
	}

	public ApplicationException(int codigo, Throwable causa) {
		this(codigo);
		initCause(causa);
	}

	public int getCodigo() {
		return codigo;
	}

	public Object[] getParametros() {
		return parametros;
	}
}
