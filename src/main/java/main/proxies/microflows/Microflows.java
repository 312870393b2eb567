/*
 * Calls three Main-module Mendix microflows by name from Java through Core.execute, in the
 * caller's context. Each wrapper unwraps its proxy argument into the raw Mendix object, passes it
 * in a map keyed by the microflow's parameter name, and converts the reply to a Java type. Checked
 * CoreException failures are rethrown unchecked as MendixRuntimeException.
 */
package main.proxies.microflows;

import com.mendix.core.Core;
import com.mendix.core.CoreException;
import com.mendix.systemwideinterfaces.MendixRuntimeException;
import com.mendix.systemwideinterfaces.core.IContext;
import com.mendix.systemwideinterfaces.core.IMendixObject;

import java.util.HashMap;
import java.util.Map;

public class Microflows {

    public static main.proxies.Tgt ds_tgt(
        IContext context,
        main.proxies.FileDocument obj_filedocument
    )
    {
        try
        {
            Map<String, Object> params = new HashMap<String, Object>();
            // The map key must match the microflow's parameter name; a null proxy is passed
            // through as a null argument rather than dereferenced.
            params.put("obj_filedocument", obj_filedocument == null ? null : obj_filedocument.getMendixObject());
            
            IMendixObject result = (IMendixObject) Core.execute(context, "Main.ds_tgt", params);
            // The raw result is rewrapped as a Tgt proxy in the same context; a null result stays
            // null.
            return result == null ? null : main.proxies.Tgt.initialize(context, result);
        }
        
        catch (CoreException e)
        {
            throw new MendixRuntimeException(e);
        }
    }

    public static boolean ivk_click(
        IContext context,
        main.proxies.Click obj_interaction
    )
    {
        try
        {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("obj_interaction", obj_interaction == null ? null : obj_interaction.getMendixObject());
            
            Boolean result = (Boolean) Core.execute(context, "Main.ivk_click", params);
            // The Boolean is unboxed on return, so the microflow must yield a non-null value.
            return result;
        }
        
        catch (CoreException e)
        {
            throw new MendixRuntimeException(e);
        }
    }

    public static void ivk_tgt_new(
        IContext context,
        main.proxies.FileDocument obj_filedocument
    )
    {
        try
        {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("obj_filedocument", obj_filedocument == null ? null : obj_filedocument.getMendixObject());
            
            // Any value the microflow returns is discarded.
            Core.execute(context, "Main.ivk_tgt_new", params);
        }
        
        catch (CoreException e)
        {
            throw new MendixRuntimeException(e);
        }
    }
}
