/*
 * Converts an mp3 or ogg file to a .wav file on a background thread, picking the decoder from the
 * last three characters of the source name. doInBackground decodes chunk by chunk into a
 * WavFileWriter that is given a temporary raw file beside the output, and reports progress to a
 * dialog. onPostExecute then dismisses the dialog and hands the outcome to the activity. attach()
 * must run before execute() and again whenever a new activity instance takes over, because
 * reportError, updateProgress and finishTask use the current activity and dialog.
 */
package com.evsalia.galratec.shared.conversionactivity;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.evsalia.audio.decoder.Decoder;
import com.evsalia.audio.decoder.Mp3Decoder;
import com.evsalia.audio.decoder.OggDecoder;
import com.evsalia.audio.output.wav.WavFileWriter;

import java.io.File;

public class ConvertTask extends AsyncTask<Void, Void, Void> {
	private final File sourceFile;
	private final File outputFile;

	/**
	 * Replaced by attach when the activity is recreated; the error runnable and finishTask use
	 * whichever instance is current.
	 */
	ConversionActivity activity;
	/**
	 * Set by reportError; finishTask passes null instead of the output file when it is true, and
	 * the writer-close step checks it so only the first error is reported.
	 */
	private boolean failed = false;

	public ConvertTask(File source, File output){
		super();
		sourceFile = source;
		outputFile = output;
	}

	/**
	 * Returns null so callers can write "return reportError(...)". The posted runnable shows a
	 * toast and finishes the activity; the task then ends without a result.
	 */
	private synchronized Void reportError(Throwable e){
		failed = true;
		try{
			activity.runOnUiThread(new ConvertErrorRunnable(this));
			new Exception(e).printStackTrace();
		}catch(Throwable t){}
		return null;
	}
	/**
	 * Maps the decoder's fraction to the dialog's 0..100 range, truncating: 0.375 becomes 37;
	 * exceptions, such as before any attach, are only printed.
	 */
	private synchronized void updateProgress(double d) {
		try{
			progressDialog.setProgress((int)(100*d));
		}catch(Throwable t){
			t.printStackTrace();
		}
	}

	protected Void convertInBackground(Void... params) {
		String extension = sourceFile.getName();
		// Takes the last three characters as the extension: "track.mp3" gives "mp3", and "a.OGG"
		// gives "OGG", which also matches because the comparison ignores case.
		extension = extension.substring(extension.length()-3);
		File tempFile;
		Decoder reader;
		WavFileWriter writer;

			String tempFileName;

			if(extension.equalsIgnoreCase("mp3")){
				try {
					Mp3Decoder mp3Reader = new Mp3Decoder(sourceFile, false);
					reader = mp3Reader;
					// The mp3 temporary file sits next to the output, e.g.
					// out.wav.__conversion__.__tmpfile__.raw; deleteOnExit backs up the explicit
					// delete in finally.
					tempFileName = outputFile.getAbsolutePath() + ".__conversion__.__tmpfile__.raw";
					tempFile = new File(tempFileName);
					tempFile.deleteOnExit();
					// Sample rate and channel count come from the decoder, so the output is
					// described with the decoded stream's own format.
					writer = new WavFileWriter(outputFile, tempFile, 4096, mp3Reader.sampleRate,
						mp3Reader.channels, (byte)16, false);
				} catch (Exception e) {
					return reportError(e);
				}
			}else if(extension.equalsIgnoreCase("ogg")){
				try {
					OggDecoder oggReader = new OggDecoder(sourceFile, false);
					// The ogg branch only appends ".raw", e.g. out.wav.raw.
					tempFileName = outputFile.getAbsolutePath() + ".raw";
					tempFile = new File(tempFileName);
					tempFile.deleteOnExit();
					writer = new WavFileWriter(outputFile, tempFile, 4096, oggReader.sampleRate,
						oggReader.channels, (byte)16, false);
					reader = oggReader;
				} catch (Exception e) {
					return reportError(e);
				}
			}
			else return reportError(new Exception("Invalid file extension."));
			
			try{
                // begin is called once before the loop; the loop reads until readChunk returns
                // null, writing each chunk and updating progress after it.
                writer.begin();
                while(true){
                	byte[] data = reader.readChunk();
                    if(data==null) break;
                    writer.write(data);
                    updateProgress(reader.getProgress());
                }
            }catch(Throwable t){
            	// A read or write failure is reported, but the finally block still closes both
            	// ends and deletes the temp file.
            	reportError(t);
            }finally{
            	try{
                    reader.close();
            	}catch(Throwable t){}
                try{
                    // Closing the writer can fail on its own; that error is reported only if
                    // nothing failed earlier, so only one error toast is posted.
                    writer.close();
                }catch(Throwable t){
                	if(!failed) reportError(t);
                }
                try{
                	tempFile.delete();
                }catch(Throwable t){}
            }
		// Returns null on every path; success or failure is carried by the failed flag.
		return null;
	}
	
	/**
	 * Points the task at a new activity and builds a fresh non-cancelable dialog on it, ranging
	 * 0..100 and starting at 0 even when work is partly done; the next updateProgress call
	 * corrects it.
	 */
	public synchronized void attach(ConversionActivity a) {
		this.activity = a;
		progressDialog = new ProgressDialog(a);
		progressDialog.setTitle("Converting");
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progressDialog.setIndeterminate(false);
		progressDialog.setCancelable(false);
		progressDialog.setMax(100);
		progressDialog.setProgress(0);
		if(!progressDialog.isShowing()) progressDialog.show();
	}
	
	/**
	 * Assigned only by attach; updateProgress and finishTask catch the exception raised if it is
	 * still null.
	 */
	private ProgressDialog progressDialog;

	/**
	 * Runs on the UI thread after the background work. It dismisses the dialog and finishes with
	 * the output path, or with none after an error.
	 */
	protected synchronized void finishTask(Void result) {
		try{
			progressDialog.dismiss();
		}catch(Throwable t){}
		try{
			activity.finishWithResult(failed ? null : outputFile);
		}catch(Throwable t){}
    }

	@Override
	protected Void doInBackground(Void... params) {
		return convertInBackground(params);
	}

	@Override
	protected void onPostExecute(Void result) {
		finishTask(result);
	}
}
