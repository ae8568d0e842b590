# Writes a WAV for the start command's `microphone <file>` (16 kHz mono 16-bit): two stretches of a tone, as speech,
# between silences.   python3 examples/speech-wav.py target/speech.wav
import math, struct, sys, wave

RATE = 16000
parts = [(0, 0.5), (1, 5.0), (0, 1.5), (1, 4.5), (0, 1.5)]  # (tone?, seconds)
frames = b"".join(struct.pack("<h", int(on * 9000 * math.sin(2 * math.pi * 220 * i / RATE)))
                  for on, seconds in parts for i in range(int(seconds * RATE)))
with wave.open(sys.argv[1], "wb") as out:
    out.setnchannels(1); out.setsampwidth(2); out.setframerate(RATE); out.writeframes(frames)
