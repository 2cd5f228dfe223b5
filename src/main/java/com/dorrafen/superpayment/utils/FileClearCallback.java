/*
 * Response listener that overwrites the given file with empty content once the request succeeds.
 * On failure the file is left as it is.
 */
package com.dorrafen.superpayment.utils;

import com.dorrafen.http.ApiError;
import com.dorrafen.http.ResponseListener;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

final class FileClearCallback implements ResponseListener<Object> {
    final File targetFile;

    FileClearCallback(File file){
        targetFile = file;
    }

    @Override
    public final void onFailure(ApiError error) {

    }

    @Override
    public final void onSuccess(Object result) {
        try{
            FileWriter fileWriter = new FileWriter(this.targetFile);
            fileWriter.write("");
            fileWriter.close();
        }catch(IOException e){
            // A write error is only printed and is not passed on.
            e.printStackTrace();
        }

    }
}
