package pl.velrabex.gomessenger.data.toolkit;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.lang.reflect.Type;

/**
 * Gson wrapper. Each instance owns its own Gson.
 */
public class CommonSerializer<T> {

	private final Gson gson;
	private Class<T> kls;
    
	public CommonSerializer() {
		gson = new Gson();
	}
	
	/**
	 * Convert an object into a json string
	 */
	public String serialize(T obj) {
		Type objType = new TypeToken<T>(){}.getType();
		return gson.toJson(obj, objType);
	}

	/**
	 * Convert a string to an object of the given class
	 */
	public T deserialize(String json, Class<T> type) throws JsonSyntaxException {
		// Syntax errors are rethrown unchanged, so callers see Gson's exception as is.
		try {
			return gson.fromJson(json, type);
		} catch(JsonSyntaxException e) {
			throw e;
		}
	}

	/**
	 * Convert the content of a reader to an object of the given class
	 */
	public T deserialize(Reader json, Class<T> type) throws JsonSyntaxException {
		try {
			return gson.fromJson(json, type);
		} catch(JsonSyntaxException e) {
			throw e;
		}
	}
	
	/**
	 * Convert a string to an object, given a type to deserialize into
	 */
	public T deserialize(String json, Type typeToDeserialize) throws JsonSyntaxException {
		try {
			return gson.fromJson(json, typeToDeserialize);
		} catch(JsonSyntaxException e) {
			throw e;
		}
	}
}
