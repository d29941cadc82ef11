/*
 * Stand-in for the Lucasian framework's ConnectionFactory, which no registry serves. It opens a JDBC connection from
 * the system property cfg.jdbc.url (with cfg.jdbc.user and cfg.jdbc.password). Its default is an in-memory H2
 * database in Oracle mode, kept while the JVM lives and created from schema.sql, so every call sees the same data.
 */
package com.lucasian.common.jee.persistence;

import com.lucasian.exception.ApplicationException;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * Fabrica de conexiones a la base de datos.
 */
public final class ConnectionFactory {

	/**
	 * URL por defecto: H2 en memoria, modo Oracle, con el esquema del proyecto
	 */
	private static final String URL_DEFECTO = "jdbc:h2:mem:cfg;MODE=Oracle;DB_CLOSE_DELAY=-1;"
	            + "INIT=RUNSCRIPT FROM 'classpath:schema.sql'";

	/**
	 * Codigo del error al obtener la conexion
	 */
	private static final int ERROR_CONEXION = 3001;

	private ConnectionFactory() {
	}

	/**
	 * Abre una conexion nueva; quien la pide la cierra.
	 * 
	 * @return {@link Connection}. Conexion a la base de datos
	 * @throws ApplicationException si no se puede abrir
	 */
	public static Connection getConnection() throws ApplicationException {
		try {
			return DriverManager.getConnection(System.getProperty("cfg.jdbc.url", URL_DEFECTO),
			            System.getProperty("cfg.jdbc.user", "sa"), System.getProperty("cfg.jdbc.password", ""));
		} catch (SQLException e) {
			throw new ApplicationException(ERROR_CONEXION, e);
		}
	}
}
