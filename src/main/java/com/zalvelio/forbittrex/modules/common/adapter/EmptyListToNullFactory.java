/*
 * Gson factory that handles only ArrayList types. On reading, a list that fails to parse becomes
 * null instead of failing the document; on writing, an empty list is passed on the same way as a
 * null one. The shared nullIfEmpty instance hands the real work to the next adapter in Gson's
 * chain, so it wraps list handling instead of replacing it.
 */
package com.zalvelio.forbittrex.modules.common.adapter;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;

public class EmptyListToNullFactory implements TypeAdapterFactory
{
    public static final EmptyListToNullFactory nullIfEmpty = new EmptyListToNullFactory(false);

    private final boolean directAdapter;

    @Deprecated
    private EmptyListToNullFactory()
    {
        this(true);
    }

    private EmptyListToNullFactory(boolean directAdapter)
    {
        this.directAdapter = directAdapter;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public TypeAdapter create(Gson gson, TypeToken typeToken) {
        // Returning null tells Gson this factory skips the type, so every non-list type falls
        // through to other adapters.
        if (!ArrayList.class.isAssignableFrom(typeToken.getRawType()))
        {
            return null;
        }

        // getDelegateAdapter looks up the adapter while skipping this factory, so the wrapper does
        // not resolve to itself.
        final TypeAdapter adapter = directAdapter ? gson.getAdapter(typeToken) : gson.getDelegateAdapter(this, typeToken);
        final TypeAdapter<JsonElement> treeAdapter = gson.getAdapter(JsonElement.class);

        return new TypeAdapter<ArrayList<Object>>()
        {
            @Override
            public ArrayList read(JsonReader reader)
            {
                try
                {
                    // Any parse error yields a null list instead of failing the whole document;
                    // the whole value is consumed first so the reader moves past it.
                    JsonElement tree = treeAdapter.read(reader);
                    // If any element has the wrong type, the conversion throws and the field gets
                    // null rather than a partly filled list.
                    ArrayList result = (ArrayList) adapter.fromJsonTree(tree);

                    return result;
                }
                catch (Exception e)
                {
                    return null;
                }
            }

            @Override
            public void write(JsonWriter writer, ArrayList list) throws IOException
            {
                if (list == null || list.isEmpty())
                {
                    // Passing null means the delegate's own null handling decides what is written
                    // for an empty list.
                    adapter.write(writer, null);
                }
                else
                {
                    adapter.write(writer, list);
                }
            }
        };
    }
}
